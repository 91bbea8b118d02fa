# Layout "menu": the main page (b4xmainpage), views of LS_menu
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlmenu - 0 0 320 470 -
Panel pnlimg - 15 35 100 90 -
b4ximageview imagegeraet - 25 45 80 70 -
Label lblname - 45 59 56 35 -
Label bluetooth - 125 45 40 40 -
Label batteryfa - 165 45 80 40 -
Button connection - 15 126 290 40 connection Bluetooth verbinden
Button projekt - 15 171 290 40 projekt Projekt
Button limit - 15 215 290 40 limit Limits eingeben
Button sprachausgabe - 15 260 290 40 sprachausgabe Sprachausgabe aus
Button timeset - 15 305 129 40 timeset Uhrzeit korr.
Button info - 176 305 129 40 info Info
Panel pnlsprache - 15 350 290 50 -
b4xswitch msprache pnlsprache 120 5 50 40 msprache
