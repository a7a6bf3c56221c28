%dw 2.0
output application/json
---
valuesOf(payload.response.operation.result.data)[0]
