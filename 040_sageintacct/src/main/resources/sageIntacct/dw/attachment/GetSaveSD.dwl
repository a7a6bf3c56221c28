%dw 2.0
output application/json
---
if (vars.operation == "save") {key: valuesOf(payload.response.operation.result.data)[0].supdocid} else [valuesOf(payload.response.operation.result.data)[0]]
