%dw 2.0
output application/json
var customer = payload.response.operation.result.data.customer
---
{
  RECORDNO: customer.RECORDNO,
  CUSTOMERID: customer.CUSTOMERID
}
