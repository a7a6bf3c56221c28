%dw 2.0
output text/plain
---
if (vars.function == "delete") "<function controlid='" ++ vars.function ++ "'><delete><object>" ++ vars.object ++ "</object><keys>" ++ vars.id ++ "</keys></delete></function>" else (
"<function controlid='" ++ vars.function ++ "'><" ++ vars.function ++ " " ++ vars.key ++ "='" ++ vars.id ++ "'/></function>")
