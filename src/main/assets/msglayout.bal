# Layout "msglayout": the message shown in the main page's dialog (_dialogview, 300x150); LS_msglayout names no view
# <type> <name> <parent> <left> <top> <width> <height> <event> [text]
Label msgtitel - 10 10 280 130 -
