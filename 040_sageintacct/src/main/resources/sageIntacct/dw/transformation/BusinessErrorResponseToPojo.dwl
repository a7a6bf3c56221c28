%dw 2.0
output application/java
var error = payload.response.operation.result.errormessage.error
---
if (error == null) null else ({
  errors: {
    errorno: error.errorno,
    description: error.description,
    description2: error.description2,
    correction: error.correction
  }
} as Object {class: "org.mule.runtime.api.util.MultiMap"})
