%dw 2.0
output application/java
---
({
  fields: keysOf(payload.response.operation.result.data[0])
} as Object {class: "org.mule.runtime.api.util.MultiMap"})
