%dw 2.0
output text/plain
---
"<function controlid='getAttachmentFolders'><get_list object='" ++ vars.object ++ "' maxitems='" ++ vars.maxitems ++ "' start='" ++ vars.start ++ "'><filter>" ++ (if (vars.folder_name == null) "" else "<expression><field>supdocfoldername</field><operator>=</operator><value>" ++ vars.folder_name ++ "</value></expression>") ++ "</filter></get_list></function>"
