# Layout "limits": page PLimit (b4xplimit), views of LS_limits
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnllimit - 0 0 320 470 -
Label lbllimit - 32 56 256 30 - Limits
Panel panellimit - 22 100 276 270 -
Label lblminlimit - 32 110 150 40 - Min
b4xfloattextfield txtminlimit - 178 110 110 40 txtminlimit
Label lblmaxlimit - 32 160 150 40 - Max
b4xfloattextfield txtmaxlimit - 178 160 110 40 txtmaxlimit
Label lblsollwert - 32 210 150 40 - Sollwert
b4xfloattextfield txtsollwert - 178 210 110 40 txtsollwert
Label lbl8020 - 32 260 150 40 - 80/20
b4xswitch tgb8020 - 228 265 60 35 tgb8020
Button btninfo - 32 310 256 45 btninfo Info zur 80/20-Regel
Button btnclose - 22 406 120 40 btnclose Schließen
Button btnsave - 178 406 120 40 btnsave Speichern
