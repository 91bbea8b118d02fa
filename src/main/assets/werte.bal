# Layout "Werte": page PWerte (b4xpwerte), views of LS_werte; the statistics labels sit in pnlstat,
# the import/export menu items in pnlimport
# [hidden] <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlwerte - 0 0 320 470 -
Label txtmenu - 280 5 40 35 txtmenu ...
Label txtpic - 240 5 40 35 txtpic
Button btnspeicher - 8 47 90 35 btnspeicher Speicher
Button btnspnr - 100 47 60 35 btnspnr Nr
Button btnonline - 165 47 80 35 btnonline Online
Button btndeltab - 252 87 60 30 btndeltab Löschen
Label txtspeicher - 8 92 239 25 -
b4xtable tabdata - 8 112 304 181 tabdata
Panel pnlstat - 8 303 304 120 -
Label lblanz pnlstat 5 5 60 22 - Anzahl
Label stanz pnlstat 65 5 60 22 -
Label lblmaterial pnlstat 130 5 40 22 -
Label lblmin pnlstat 5 35 60 22 - Min
Label stmin pnlstat 65 35 80 22 -
Label lblmax pnlstat 155 35 60 22 - Max
Label stmax pnlstat 215 35 85 22 -
Label lblmean pnlstat 5 65 60 22 - Mittelwert
Label stmean pnlstat 65 65 80 22 -
Label lbldev pnlstat 155 65 60 22 - Std.Abw.
Label stdev pnlstat 215 65 85 22 -
Label lblr8020 pnlstat 5 95 60 22 - R8020
Label str8020 pnlstat 65 95 150 22 -
hidden Button btnmaterial - 185 306 60 30 btnmaterial FE
Button btnakt - 249 306 60 30 btnakt Akt.
Label lblwait - 32 188 256 60 -
Label labelprogress - 35 235 246 10 -
Label txtfilename - 8 250 304 25 -
Panel pnlimport - 112 94 180 110 -
Label txtimport pnlimport 5 5 170 30 txtimport Import CSV
Label txtexportcsv pnlimport 5 40 170 30 txtexportcsv Export CSV
Label txtexportpic pnlimport 5 75 170 30 txtexportpic Export Bild
