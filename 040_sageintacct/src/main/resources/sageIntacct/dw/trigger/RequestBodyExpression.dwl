%dw 2.0
output text/plain
---
"<function controlid='trigger'><readByQuery><object>" ++ vars.object ++ "</object><fields>RECORDNO</fields><query>" ++ vars.watermarkField ++ " > '" ++ vars.watermarkValue ++ "'</query><pagesize>100</pagesize>" ++ (if (vars.docparid == null) "" else "<docparid>" ++ vars.docparid ++ "</docparid>") ++ "</readByQuery></function>"
