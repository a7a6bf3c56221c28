%dw 2.0
output text/plain
---
"<function controlid='transactionDefinitions'><readByQuery><object>SODOCUMENTPARAMS</object><fields>DOCID,STATUS</fields><query>STATUS = 'active'</query><pagesize>100</pagesize></readByQuery></function>"
