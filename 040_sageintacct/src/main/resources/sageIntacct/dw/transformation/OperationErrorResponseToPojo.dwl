%dw 2.0
output application/java
---
if (payload.response.operation.errormessage == null) null else {
  errorno: payload.response.operation.errormessage.error.errorno,
  description: payload.response.operation.errormessage.error.description,
  description2: payload.response.operation.errormessage.error.description2,
  correction: payload.response.operation.errormessage.error.correction
}
