%dw 2.0
output text/plain
---
"<function controlid='read'><read><object>" ++ vars.recordType ++ "</object><keys>" ++ vars.recordNos ++ "</keys><fields>*</fields>" ++ (if (vars.recordSubType == null) "" else "<docparid>" ++ vars.recordSubType ++ "</docparid>") ++ "</read></function>"
