%dw 2.0
output application/java
---
if (payload.response.errormessage == null) null else {
  errorno: payload.response.errormessage.error.errorno,
  description: payload.response.errormessage.error.description,
  description2: payload.response.errormessage.error.description2,
  correction: payload.response.errormessage.error.correction
}
