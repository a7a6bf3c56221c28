%dw 2.0
output application/xml
---
{
  function: {
    create_supdocfolder: payload
  }
}
