%dw 2.0
output text/plain
---
payload.response.operation.result.data.@numremaining
