%dw 2.0
output text/plain
var f = payload.function
---
if (f.create.CUSTOMER != null) "save_customer" else (
if (f.update.CUSTOMER != null) "save_customer" else (
if (f.create.SODOCUMENT != null) "save_sodocument" else (
if (f.update.SODOCUMENT != null) "save_sodocument" else (
if (f.create.ITEM != null) "save_item" else (
if (f.update.ITEM != null) "save_item" else (
if (f.delete != null) "delete_" ++ f.delete.object else "unknown"))))))
