%dw 2.0
output application/json
---
payload ++ {properties: payload.properties ++ vars.customfields.properties}
