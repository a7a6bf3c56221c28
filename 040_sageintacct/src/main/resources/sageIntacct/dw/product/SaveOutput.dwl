%dw 2.0
output application/json
var item = payload.response.operation.result.data.item
---
{
  RECORDNO: item.RECORDNO,
  ITEMID: item.ITEMID
}
