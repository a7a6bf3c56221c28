%dw 2.0
output text/plain
---
"<?xml version='1.0' encoding='UTF-8'?><request><control><senderid>" ++ vars.senderid ++ "</senderid><password>" ++ vars.senderPassword ++ "</password><controlid>" ++ vars.controlid ++ "</controlid><uniqueid>false</uniqueid><dtdversion>3.0</dtdversion><includewhitespace>false</includewhitespace></control><operation><authentication>" ++ AUTH_ELEMENT_PLACEHOLDER ++ "</authentication><content>" ++ payload ++ "</content></operation></request>"
