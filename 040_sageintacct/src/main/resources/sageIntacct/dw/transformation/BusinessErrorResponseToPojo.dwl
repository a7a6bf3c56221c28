%dw 2.0
output application/java
---
if (payload.response.operation.result.errormessage == null) null else {
  errors: {
    errorno: payload.response.operation.result.errormessage.error.errorno,
    description: payload.response.operation.result.errormessage.error.description,
    description2: payload.response.operation.result.errormessage.error.description2,
    correction: payload.response.operation.result.errormessage.error.correction
  }
}
