# Layout "Chart": page PChart (b4xpchart); it has no designer script
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlchart - 0 0 320 470 -
Label lbltriggertext - 10 52 300 34 -
Panel pnlline - 5 88 310 282 -
Panel pnlbar - 5 88 310 282 -
Label lbltriggertext2 - 10 375 300 34 -
Label lblbalken - 10 377 80 30 lblbalken Balken
Label lbllinien - 95 377 80 30 lbllinien Linien
Button btnplusminus - 240 377 70 30 btnplusminus + / -
