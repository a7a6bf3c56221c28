%dw 2.0
output application/xml
---
{
  function: {
    create: {
      SODOCUMENT: {TRANSACTIONTYPE: vars.transactionType} ++ payload
    }
  }
}
