%dw 2.0
output text/plain
---
"<?xml version='1.0' encoding='UTF-8'?><request><control><senderid>" ++ vars.senderid ++ "</senderid><password>" ++ vars.senderPassword ++ "</password><controlid>" ++ vars.controlid ++ "</controlid><uniqueid>false</uniqueid><dtdversion>3.0</dtdversion><includewhitespace>false</includewhitespace></control><operation><authentication><login><userid>" ++ vars.userid ++ "</userid><companyid>" ++ vars.companyid ++ "</companyid><password>" ++ vars.password ++ "</password>" ++ (if (vars.locationid == null) "" else "<locationid>" ++ vars.locationid ++ "</locationid>") ++ "</login></authentication><content><function controlid='" ++ vars.guid ++ "'><getAPISession/></function></content></operation></request>"
