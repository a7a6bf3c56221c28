%dw 2.0
output text/plain
var data = payload.response.operation.result.data
---
if (data.@numremaining == "0") "" else data.@resultId
