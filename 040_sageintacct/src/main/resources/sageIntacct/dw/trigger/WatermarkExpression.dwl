%dw 2.0
output text/plain
---
payload.WATERMARK_FIELD_PLACEHOLDER as LocalDateTime {format: "MM/dd/yyyy HH:mm:ss"} as String {format: "yyyy-MM-dd'T'HH:mm:ss'Z'"}
