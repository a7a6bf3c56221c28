%dw 2.0
output application/java
---
{
  sessionid: payload.response.operation.result.data.api.sessionid,
  endpoint: payload.response.operation.result.data.api.endpoint
}
