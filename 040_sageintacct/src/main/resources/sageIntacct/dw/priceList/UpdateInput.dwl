%dw 2.0
output application/xml
---
{
  function: {
    update: {
      SOPRICELIST: payload
    }
  }
}
