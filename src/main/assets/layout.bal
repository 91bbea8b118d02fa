# Layout "Layout": the page header and navigation bar (playout), loaded into each page's tpnl panel.
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Label anwendungname - 19 23 220 30 - TOP-CHECK
Label anwendungversion - 45 48 200 20 - V1.0
b4ximageview limazeichen - 246 9 58 40 -
Button bhelp - 1 1 40 40 bhelp ?
Button bmenu - 6 420 70 45 nbb Menü
Button bwerte - 82 420 70 45 nbb Daten
Button bonline - 158 420 80 45 nbb Online
Button bchart - 244 420 70 45 nbb Grafik
