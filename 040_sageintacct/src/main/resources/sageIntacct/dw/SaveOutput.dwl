%dw 2.0
output application/json
var result = payload.response.operation.result
---
result.data[0] default {key: result.key}
