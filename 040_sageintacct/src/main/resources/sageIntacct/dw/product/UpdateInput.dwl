%dw 2.0
output application/xml
---
{
  function: {
    update: {
      ITEM: payload
    }
  }
}
