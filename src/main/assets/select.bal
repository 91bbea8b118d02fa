# Layout "Select": page PSelect (b4xpselect), views of LS_select
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Panel tpnlselect - 0 0 320 470 -
Label selecttext - 22 70 276 40 -
customlistview clvselect - 22 110 276 190 clvselect
Label selectinputlabel - 22 320 130 35 -
EditText selectinput - 160 320 138 35 selectinput
Label selectlog - 22 355 276 30 -
Button selectclose - 22 404 120 40 selectclose Schließen
Button selectbutton - 178 404 120 40 selectbutton OK
