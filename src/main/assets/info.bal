# Layout "Info": page PInfo (b4xpinfo), views of LS_info
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlinfo - 0 0 320 470 -
Label infotext - 60 80 200 30 - Information
Label lblfirma - 20 110 280 22 - Hersteller
Label txtfirma - 20 132 280 22 -
Label lblmodell - 20 154 280 22 - Modell
Label txtmodellname - 20 176 280 22 -
Label lblhardware - 20 198 280 22 - Hardware
Label txthardware - 20 220 280 22 -
Label lblfirmware - 20 242 280 22 - Firmware
Label txtfirmware - 20 264 280 22 -
Label lblseriennummer - 20 286 280 22 - Seriennummer
Label txtseriennummer - 20 308 280 22 -
Label lblmacadresse - 20 330 280 22 - MAC-Adresse
Label txtmacadresse - 20 352 280 22 -
Button infoclose - 95 416 130 40 infoclose Schließen
