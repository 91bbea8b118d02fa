# Layout "help": page PHelp (b4xphelp); it has no designer script
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlhelp - 0 0 320 470 -
b4ximageview imghelp - 10 10 300 400 -
Button helpclose - 95 420 130 40 helpclose Schließen
