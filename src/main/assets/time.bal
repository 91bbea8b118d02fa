# Layout "time": page PTime (b4xptime), views of LS_time
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnltime - 0 0 320 470 -
Label datetext - 30 94 260 40 - Date/Time Aktualisieren?
Panel paneldate - 16 141 288 258 -
Label labeldatet paneldate 14 14 260 30 - Gerät Datum/Zeit
Label lbldate paneldate 14 53 260 30 -
Label lblaktdatet paneldate 14 92 260 30 - Aktuelles Datum/Zeit
Label lblaktdate paneldate 14 131 260 30 -
Label lbltoast paneldate 14 170 260 40 -
Button dateabbruch - 16 423 130 40 dateabbruch Abbruch
Button dateset - 174 423 130 40 dateset Datum/Zeit aktualisieren
