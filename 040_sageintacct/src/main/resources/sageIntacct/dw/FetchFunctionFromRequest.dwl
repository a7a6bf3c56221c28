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
if (f.create_supdoc != null) "save_supdocid" else (
if (f.update_supdoc != null) "save_supdocid" else (
if (f.@controlid == "transactionDefinitions") "getDetails_sodocumentparams" else (
if (f.readByQuery != null) (if (f.@controlid == "trigger") "query_" else "get_") ++ lower(f.readByQuery.object) else (
if (f.read != null) "getDetails_" ++ lower(f.read.object) else (
if (f.lookup != null) "lookup_" ++ lower(f.lookup.object) else (
if (f.delete != null) "delete_" ++ f.delete.object else "unknown"))))))))))))
