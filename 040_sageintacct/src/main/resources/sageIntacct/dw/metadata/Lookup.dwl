%dw 2.0
output text/plain
---
"<function controlid='lookup'><lookup><object>" ++ vars.objectName ++ "</object>" ++ (if (vars.docParId == null) "" else "<docparid>" ++ vars.docParId ++ "</docparid>") ++ "</lookup></function>"
