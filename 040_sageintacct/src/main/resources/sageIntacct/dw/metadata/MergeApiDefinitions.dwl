%dw 2.0
output application/xml
---
{
  Type: {
    Fields: {
      Field: vars.apiDefinitions reduce ((d, acc = []) -> acc ++ ((d.definition).Type.Fields.*Field map ((f) -> if (d.prefix == null) f else f ++ {ID: d.prefix ++ "." ++ f.ID})))
    }
  }
}
