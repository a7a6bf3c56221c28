%dw 2.0
output application/xml
---
{
  function: {
    (vars.functionName): payload
  }
}
