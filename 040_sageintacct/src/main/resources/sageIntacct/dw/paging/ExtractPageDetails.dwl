%dw 2.0
output application/java
var data = payload.response.operation.result.data
---
{
  end: data.@end as Number,
  total: data.@totalcount as Number
}
