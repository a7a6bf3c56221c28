%dw 2.0
output application/xml
---
{
  Type: payload.response.operation.result.data.Type
}
