%dw 2.0
output text/plain
---
"<function controlid='getAttachments'><get_list object='" ++ vars.object ++ "' maxitems='" ++ vars.maxitems ++ "' start='" ++ vars.start ++ "'><filter>" ++ (if (vars.attachmentName == null) "" else "<expression><field>supdocname</field><operator>=</operator><value>" ++ vars.attachmentName ++ "</value></expression>") ++ (if (vars.attachmentId == null) "" else "<expression><field>supdocid</field><operator>=</operator><value>" ++ vars.attachmentId ++ "</value></expression>") ++ (if (vars.folderName == null) "" else "<expression><field>supdocfoldername</field><operator>=</operator><value>" ++ vars.folderName ++ "</value></expression>") ++ "</filter></get_list></function>"
