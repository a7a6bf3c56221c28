%dw 2.0
output text/plain
---
"<function controlid='sampleFolder'><get_list object='supdocfolder' maxitems='1' start='0'/></function>"
