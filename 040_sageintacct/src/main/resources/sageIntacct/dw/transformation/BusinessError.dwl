%dw 2.0
output application/java
---
payload.response.operation.result.errormessage != null
