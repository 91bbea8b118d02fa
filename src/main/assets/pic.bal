# Layout "Pic": page PPic (b4xppic), views of LS_pic; lblmesswert, btnverwerfen and picok sit in pnlmesswert
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlpic - 0 0 320 470 -
Label pictext - 16 47 288 30 -
Panel pnlpic - 16 82 172 172 pnlpic
ascolorslider ascolorslider1 - 264 82 40 112 ascolorslider1
Button btnwhite - 264 197 40 30 btnwhite
Button btnblack - 264 230 40 30 btnblack
Panel pnlcolor - 200 82 30 30 -
Label lblfontsize - 16 264 100 35 - Schriftgröße
b4xplusminus btnfontsize - 122 264 100 35 btnfontsize
Label lblusecolor - 269 264 35 35 -
Button picclearpic - 16 304 139 35 picclearpic clear
Button picsave - 165 304 139 35 picsave Speichern
Panel pnlmesswert - 16 343 288 80 -
Label lblmesswert pnlmesswert 5 5 140 70 -
Button btnverwerfen pnlmesswert 127 7 130 30 btnverwerfen Messpunkt löschen
Button picok pnlmesswert 197 43 60 30 picok OK
Label waitp - 64 185 192 100 -
