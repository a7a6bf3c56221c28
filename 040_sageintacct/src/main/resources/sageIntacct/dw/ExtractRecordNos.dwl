%dw 2.0
output text/plain
var data = payload.response.operation.result.data
---
if (data.@count == "0") null else (valuesOf(data).RECORDNO joinBy ",")
