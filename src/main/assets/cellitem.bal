# Layout "CellItem": one row of PSelect's list (b4xpselect._createlistitem); it has no designer script
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Button button1 - 3 0 270 40 button1
