%dw 2.0
output text/plain
---
"<function controlid='getAttachmentFolder'><get_list object='supdocfolder' maxitems='1' start='0'>" ++ (if (vars.key == null) "" else "<filter><expression><field>supdocfoldername</field><operator>=</operator><value>" ++ vars.key ++ "</value></expression></filter>") ++ "</get_list></function>"
