# Layout "projekt": page PProjekt (b4xpprojekt), views of LS_projekt; freitext sits in pnlfreitext
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlprojekt - 0 0 320 470 -
Label projekttext - 32 70 256 30 - Projekt
Label lblprojektname - 32 109 120 40 - Projektname
b4xfloattextfield txtprojektname - 138 109 150 40 txtprojektname
Button btnkamera - 32 154 90 40 btnkamera Kamera
b4ximageview pic - 168 154 120 120 -
Button btnpic - 32 234 90 40 btnpic Bild
Button btndel - 32 189 50 40 btndel Löschen
Button btndrehen - 98 189 60 40 btndrehen Drehen
Label lblkeinbild - 168 204 120 20 -
Button btnletztesbild - 32 279 256 35 btnletztesbild letztes Bild
Panel pnlfreitext - 32 319 256 71 -
b4xfloattextfield freitext pnlfreitext 0 0 256 71 freitext
Label waitp - 110 304 100 60 -
Button btnclose - 32 383 110 40 btnclose Schließen
Button btnsave - 178 383 110 40 btnsave Speichern
Panel pnlpic - 32 109 256 256 pnlpic
