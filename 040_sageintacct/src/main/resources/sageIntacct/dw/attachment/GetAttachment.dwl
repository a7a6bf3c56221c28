%dw 2.0
output text/plain
---
"<function controlid='sampleAttachment'><get_list object='supdoc' maxitems='1' start='0'/></function>"
