%dw 2.0
output text/plain
---
"<function controlid='readByQuery'><readByQuery><object>" ++ vars.object ++ "</object><fields>" ++ vars.fields ++ "</fields><query>" ++ (vars.query default "") ++ "</query><pagesize>" ++ vars.pageSize ++ "</pagesize>" ++ (if (vars.subType == null) "" else "<docparid>" ++ vars.subType ++ "</docparid>") ++ "</readByQuery></function>"
