# Layout "Online": page POnline (b4xponline), views of LS_online; the statistics labels sit in pnlonlstat
# [hidden] <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlonline - 0 0 320 470 -
Label lblonline - 20 85 280 56 - Online Messung
Label txtonline - 16 141 250 94 -
Label lbllimit - 272 141 40 94 -
Button btnverwerfen - 85 249 150 40 btnverwerfen Messpunkt löschen
Panel pnlonlstat - 8 313 304 110 -
Label lblonlanz pnlonlstat 5 5 70 22 - Anzahl
Label stonlanz pnlonlstat 75 5 70 22 -
Label lblonlmaterial pnlonlstat 147 5 60 22 -
Label lblonlmin pnlonlstat 5 30 70 22 - Min
Label stonlmin pnlonlstat 75 30 70 22 -
Label lblonlmax pnlonlstat 155 30 70 22 - Max
Label stonlmax pnlonlstat 225 30 75 22 -
Label lblonlmean pnlonlstat 5 55 70 22 - Mittelwert
Label stonlmean pnlonlstat 75 55 70 22 -
Label lblonldev pnlonlstat 155 55 70 22 - Std.Abw.
Label stonldev pnlonlstat 225 55 75 22 -
Label lblonlr8020 pnlonlstat 5 80 70 22 - R8020 ok
Label stonlr8020 pnlonlstat 75 80 70 22 -
hidden Button btnonlmaterial - 250 315 60 35 btnonlmaterial FE
