%dw 2.0
output application/java
---
{
  sessiontimeout: payload.response.operation.authentication.sessiontimeout
}
